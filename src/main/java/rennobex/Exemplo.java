package rennobex;

import java.util.ArrayList;

/**
 * Exemplo de um chamador do gestor: grava os dados de Teste2, carrega-os, vende um seguro a um cliente,
 * junta-lhe uma clausula do seu tipo, paga-o e mostra o resultado. Deixa Dados.dat e DataPrint.txt.
 */
public class Exemplo {

    public static void main(String[] args) throws Exception {
        new Teste2();
        GSES gestor = new GSES();
        gestor.carregarDados();
        System.out.println(gestor.getInfoMenuSeguros());

        gestor.adicionaSeguroCliente("C1", "SP1");
        String tipo = gestor.getTipoSeguro("SP1");
        ArrayList<Object[]> clausulas = gestor.getClausulasPorTipo(tipo);
        String codCla = (String) clausulas.get(0)[0];
        gestor.adicionarClausulaSeguro("SP1", codCla);
        gestor.pagarSeguro("SP1");
        System.out.println("Seguro SP1 (" + tipo + ") vendido ao cliente C1, com a clausula " + codCla + ", e pago.");

        System.out.println(gestor.getFichaCliente("C1"));
        System.out.println("Seguros do cliente C1 (codigo, preco anual, data de inicio, pago, clausulas):");
        for (Object[] o : gestor.getSegurosCliente("C1")) {
            System.out.println("\t" + o[0] + "\t" + o[1] + "\t" + o[2] + "\t" + o[3] + "\t" + o[4]);
        }
        System.out.println("Total recebido: " + gestor.getTotalRecebido());
        System.out.println("Total a receber: " + gestor.getTotalReceber());

        gestor.escrevePrintWriter();
        gestor.gravarDados();
        System.out.println("Dados escritos em DataPrint.txt e gravados em Dados.dat.");
    }
}
