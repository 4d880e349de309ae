/*
 * Checks how paying sold policies splits the totals into money received and money still to
 * receive. Also checks how avancarAno moves both dates on by one year and marks every policy
 * unpaid again.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Testes dos pagamentos dos seguros vendidos e da passagem de ano.
 */
public class PagamentosTest {

    @Test
    public void pagarSeparaORecebidoDoQueHaAReceber() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        // C1 buys S1 at 22.2 and SP1 at 1243.9. Only SP1 is paid, so the amount received is 1243.9
        // and the amount to receive is 22.2.
        g.adicionaSeguroCliente("C1", "S1");
        g.adicionaSeguroCliente("C1", "SP1");

        g.pagarSeguro("SP1");
        assertTrue(g.getPagoOuAtraso("SP1"));
        assertFalse(g.getPagoOuAtraso("S1"));
        assertEquals(22.2, g.getValorPagar("S1"));
        assertEquals(1243.9, g.getTotalRecebido(), 1e-9);
        assertEquals(22.2, g.getTotalReceber(), 1e-9);
        assertEquals(List.of("S1"), g.getSegurosAtraso());
        assertEquals(Set.of("SP1"), RelatoriosTest.coluna(g.getSegurosPagos(), 0));
        // The unpaid list also includes the four policies still for sale, while getSegurosAtraso
        // names just the sold, unpaid S1.
        assertEquals(Set.of("S1", "SC1", "ST2", "SH1", "SHR1"), RelatoriosTest.coluna(g.getSegurosNaoPagos(), 0));
        // verificaClienteAtrasos is true while C1 has an unpaid policy. segurosAtraso changes from
        // false to true once both policies are paid.
        assertTrue(g.verificaClienteAtrasos("C1"));
        assertFalse(g.segurosAtraso("C1"));

        g.pagarSeguro("S1");
        assertFalse(g.verificaClienteAtrasos("C1"));
        assertTrue(g.segurosAtraso("C1"));
        assertEquals(0, g.getTotalReceber());
    }

    @Test
    public void novoAnoPoeTudoPorPagarEContaOsClientesDoAno() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");
        g.pagarSeguro("S1");
        int ano = g.getData().get(GregorianCalendar.YEAR);
        int anoDados = g.getDados().getData().get(GregorianCalendar.YEAR);
        // aGanharOuPerderClientes is true after this year's sale. Once the year advances, it and
        // the paid flag of S1 both become false.
        assertTrue(g.aGanharOuPerderClientes());

        g.avancarAno();
        assertEquals(ano + 1, g.getData().get(GregorianCalendar.YEAR));
        assertEquals(anoDados + 1, g.getDados().getData().get(GregorianCalendar.YEAR));
        assertFalse(g.getPagoOuAtraso("S1"));
        assertTrue(g.getSegurosPagos().isEmpty());
        assertFalse(g.aGanharOuPerderClientes());
    }
}
