/*
 * Checks the manager's data as a whole: what Teste2 writes to Dados.dat and GSES loads, a save and
 * reload round trip, the text dump in DataPrint.txt, and copies made by clone. The other test
 * classes share the gestorTeste2 helper, so each of them starts from freshly written Teste2 data
 * in the working directory.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.management.UnixOperatingSystemMXBean;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Testes dos dados do gestor como um todo: gravados em Dados.dat (Teste2, carregarDados, gravarDados),
 * escritos em DataPrint.txt e copiados.
 */
public class DadosGuardadosTest {

    /**
     * @return Um gestor com os dados que Teste2 grava em Dados.dat
     */
    static GSES gestorTeste2() throws Exception {
        // Creating Teste2 writes Dados.dat, and carregarDados then reads it. This order matters
        // because the load reads whatever file is present.
        new Teste2();
        GSES g = new GSES();
        g.carregarDados();
        return g;
    }

    @Test
    public void teste2GravaOsDadosQueOGestorCarrega() throws Exception {
        Dados d = gestorTeste2().getDados();

        // The Teste2 data has seven clients, 33 clauses and six policies for sale, one of each
        // policy class.
        assertEquals(7, d.getClientes().size());
        assertEquals(33, d.getClausulas().size());
        assertEquals(6, d.getSegurosVenda().size());
        Set<Class<?>> tipos = new HashSet<>();
        for (Seguro s : d.getSegurosVenda().values()) {
            tipos.add(s.getClass());
        }
        assertEquals(Set.of(Saude.class, VeiculosPassageiros.class, STCargas.class, STPublico.class,
                Habitacao.class, HabitacaoRecheio.class), tipos);
    }

    @Test
    public void gravarECarregarDaoDadosIguais() throws Exception {
        GSES g = gestorTeste2();
        g.adicionaSeguroCliente("C1", "SC1");
        g.adicionarClausulaSeguro("SC1", "CLA11");
        g.pagarSeguro("SC1");
        // After one sale, one clause and one payment, the saved file must load into equal Dados in
        // a fresh manager, with exactly one client holding policies.
        g.gravarDados();

        GSES outro = new GSES();
        outro.carregarDados();
        assertEquals(g.getDados(), outro.getDados());
        assertEquals(1, outro.getNumeroClientesComSeguros());

        // This cast works only on Unix-like JVMs. Ten more rounds of saving and loading must leave
        // the count of open descriptors unchanged, so each stream has to be closed.
        UnixOperatingSystemMXBean so = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long abertos = so.getOpenFileDescriptorCount();
        for (int i = 0; i < 10; i++) {
            g.gravarDados();
            outro.carregarDados();
        }
        assertEquals(abertos, so.getOpenFileDescriptorCount());
    }

    @Test
    public void escreverAcrescentaTodosOsDadosEmTexto() throws Exception {
        // Deleting the file first makes the two writes its only content. Two separate end markers
        // then show that escrevePrintWriter appends rather than overwrites.
        Files.deleteIfExists(Path.of("DataPrint.txt"));
        GSES g = gestorTeste2();
        g.escrevePrintWriter();
        g.escrevePrintWriter();

        String texto = Files.readString(Path.of("DataPrint.txt"));
        for (String s : new String[]{"Seguro Para Saude", "Veiculos de Passageiros", "Transporte de Cargas",
                "Transporte Publico", "Habitacao Simples", "Habitacao com Recheio", "Cliente Exemplo G", "CLA33"}) {
            assertTrue(texto.contains(s), s);
        }
        assertNotEquals(texto.indexOf("-----FIM-----"), texto.lastIndexOf("-----FIM-----"));
    }

    @Test
    public void copiasDoGestorEDosDados() throws Exception {
        GSES g = gestorTeste2();
        // The clone must carry the same stock value and equal data. A sale on the copy and a year
        // advance on either side must not reach the other.
        g.setValorBolsa(12.5);
        g.getDados().help();

        GSES copia = g.clone();
        assertEquals(12.5, copia.getValorBolsa());
        assertEquals(g.getDados(), copia.getDados());
        copia.adicionaSeguroCliente("C1", "S1");
        assertEquals(0, g.getNumeroClientesComSeguros());
        assertEquals(6, g.getTabelaSegurosParaVenda().size());

        int ano = g.getData().get(GregorianCalendar.YEAR);
        copia.avancarAno();
        assertEquals(ano, g.getData().get(GregorianCalendar.YEAR));
        g.avancarAno();
        assertEquals(ano, copia.getDados().getSegurosVenda().get("SP1").getDataInicio().get(GregorianCalendar.YEAR));
    }
}
